package models.agency

// list of agencies

data class AgenciesList(
        val agencies :ArrayList<Agency>
)
