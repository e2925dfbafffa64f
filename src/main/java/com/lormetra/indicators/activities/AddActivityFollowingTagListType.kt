package com.lormetra.indicators.activities

import com.lormetra.indicators.data.models.ActivityTag
import com.google.gson.reflect.TypeToken

/**
 * This class will represent the list of ActivityTag in the form of ArrayList<ActivityTag>
 */
class AddActivityFollowingTagListType : TypeToken<ArrayList<ActivityTag>>()
