package com.belralor.lormetra.core.di;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

//This module class can be used to set custom configuration for glide library, wherever necessary.
//Otherwise this class can be left empty if we do not have any use for it.
@GlideModule
public class MyAppGlideModule extends AppGlideModule {


}
