/*
 * Reports whether any TreeNode in the list is selected, returning at the first one found; an empty
 * list gives false.
 */
package utils

import com.unnamed.b.atv.model.TreeNode

class NodeUtils {

    companion object {
        fun checkIfOneChildSeleted(list : List<TreeNode>) : Boolean{
            for (node in list){
                if(node.isSelected) return true
            }
            return false
        }
    }

}
