package com.valrelia.models.pwc;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_PWCSpecialProjectsItemModel  implements Serializable {

}
