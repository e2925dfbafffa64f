/*
 * A serializable currency entry with an Integer id, a code, a name, a symbol and a default flag.
 */
package com.valrelia.models.form;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_CurrencyDAO  implements Serializable {


    private Integer id;
    private String code;
    private String name;
    private String symobl;
    /**
     * The default flag starts false and can be read through both an is- and a get- accessor;
     * nothing in this class stops several currencies from being flagged as default at once.
     */
    private boolean defualt_currency;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSymobl() { return symobl; }
    public void setSymobl(String symobl) { this.symobl = symobl; }
    public boolean isDefualt_currency() { return defualt_currency; }
    public boolean getDefualt_currency() { return defualt_currency; }
    public void setDefualt_currency(boolean defualt_currency) { this.defualt_currency = defualt_currency; }
}
