package eventbus

/**
 * The ids chosen in the add-candidate filter.
 */
class FilterAddCandidate {
    var sikllsId = ArrayList<Int>()
    var titleIds = ArrayList<Int>()
    var experienceIds = ArrayList<Int>()
    var employersIds = ArrayList<Int>()
    var ratingIds = ArrayList<Int>()
    var isFilterApplied: Boolean? = false
}
