package eventbus

import models.Tag

/**
 * The tags chosen to filter a candidate list, and the list type (filterType) they apply to.
 */
class FilterByTagEvent {
    var tags: List<Tag>? = null
    var filterType: Int? = null
}
