package com.valrelia.models.filters;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_FilterDefinitionSortDAO  implements Serializable {

}
