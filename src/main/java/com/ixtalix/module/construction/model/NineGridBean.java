/*
 * A Serializable holder for a picture URL list, which starts empty, and a show-all flag, which
 * starts false.
 */
package com.ixtalix.module.construction.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NineGridBean implements Serializable {
    public List<String> urlList=new ArrayList<>();
    public boolean isShowAll=false;
}
