/*
 * Holds a fixed palette of eight hex colors, each with a checked flag; prepareList builds the list
 * and checkSelection moves the check to one color.
 */
package models

class ColorSelection(var color: String, var isChecked: Boolean) {

    companion object {
        fun checkSelection(color: String, list: ArrayList<ColorSelection>): ArrayList<ColorSelection> {
            for (colorSelection in list) {
                colorSelection.isChecked = false
            }
            // If the color is not in the list, last() throws NoSuchElementException after every
            // flag has been cleared; with duplicates, only the last match is checked.
            val changeFilter = list.filter { colorSelection ->
                colorSelection.color == color
            }.toList()
            changeFilter.last().isChecked = true
            return list
        }

        fun prepareList(selectedColor: String?): ArrayList<ColorSelection> {
            val colorSelections = ArrayList<ColorSelection>()
            for (strCol in arrayOf("#F4D271", "#B2DFDB", "#C8E6C9", "#FEC401", "#F8BBD0",
                "#C5CAE9", "#E1BEE7", "#FFCCBC")) {
                // A null or unknown selectedColor leaves all eight entries unchecked.
                if (selectedColor != null && selectedColor == strCol) {
                    colorSelections.add(ColorSelection(strCol, true))
                } else {
                    colorSelections.add(ColorSelection(strCol, false))
                }
            }
            return colorSelections
        }
    }
}
