// Stands in for the boards module's ExtLibBoardPostDAO (the module is not in the tree): one board.
package com.lormetra.extlib.extlib_utility.extlib_data.extlib_board_post;

import java.io.Serializable;

public class ExtLibBoardPostDAO implements Serializable {

    private final String name;

    public ExtLibBoardPostDAO(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
