package com.valrelia.models.feedback;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class ESP_LIB_ApplicationsFeedbackDAO  implements Serializable {

}
