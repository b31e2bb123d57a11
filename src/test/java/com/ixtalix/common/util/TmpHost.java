package com.ixtalix.common.util;
public class TmpHost extends com.ixtalix.common.base.BaseActivity {
    @Override protected int getLayout() { return com.ixtalix.R.layout.activity_splash; }
    @Override protected void init() { UpdateUtils.checkUpdate(this, false); }
}
