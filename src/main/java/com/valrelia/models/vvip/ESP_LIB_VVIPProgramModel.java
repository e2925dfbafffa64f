package com.valrelia.models.vvip;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_VVIPProgramModel  implements Serializable {

}
