package com.lormetra.exceedersprojectslib.projectutility.projectdata.sigatures;

import java.io.Serializable;

public class ResponseAllSignaturesDAO implements Serializable {


}
