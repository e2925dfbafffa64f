package com.lormetra.indicators.activities

import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel
import com.google.gson.reflect.TypeToken

/**
 * Gson type of ArrayList<AddActivityUserUnitBoardModel>
 */
class AddActivityUserUnitBoardListType : TypeToken<ArrayList<AddActivityUserUnitBoardModel>>()
