/*
 * Groups the event payload classes. The two classes with an action field carry an adapter position
 * and an action string, such as a value from EventTriggerConstants. The other two carry a social
 * media type or a topic.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus

import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel

class StemEventTriggers {



    class CustomEvent(var DAO: Any?, var adapterPosition: Int, var action : String){
	}

    class MoveUPDownEvent(var adapterPosition: Int, var isMoveUp: Boolean, var action : String){

    }
    class socialEventShare(var mediaType: AnnouncementData.SocialMediaType){
    }

	class MoveTopicEvent(var topicId: String,var technadoptTopicModel: TechnadoptTopicModel){

	}

}
