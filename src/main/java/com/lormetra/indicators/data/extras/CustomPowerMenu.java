/*
 * Each Builder override calls the library builder's method and returns this as this package's
 * Builder. A chain such as new Builder(context,
 * adapter).addItemList(items).setAnimation(anim).build() therefore keeps this type to the end, and
 * build returns this package's CustomPowerMenu. The menu's constructor hands the builder straight
 * to the library's constructor, so every setting must be made before build.
 */
package com.lormetra.indicators.data.extras;

import android.content.Context;

import com.skydoves.powermenu.AbstractMenuBuilder;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.MenuBaseAdapter;

import java.util.List;

/**
 * The library's popup menu of custom rows, built through a builder whose chained calls keep this type, so that
 * the screens hold and show the menu they built.
 */
public class CustomPowerMenu<T, E extends MenuBaseAdapter<T>> extends com.skydoves.powermenu.CustomPowerMenu<T, E> {

    /**
     * Protected, so outside this package and its subclasses menus come from Builder.build.
     */
    protected CustomPowerMenu(Context context, AbstractMenuBuilder builder) {
        super(context, builder);
    }

    public static class Builder<T, E extends MenuBaseAdapter<T>> extends com.skydoves.powermenu.CustomPowerMenu.Builder<T, E> {

        public Builder(Context context, E adapter) {
            super(context, adapter);
        }

        @Override
        public Builder<T, E> addItemList(List<T> itemList) {
            super.addItemList(itemList);
            return this;
        }

        @Override
        public Builder<T, E> setAnimation(MenuAnimation menuAnimation) {
            super.setAnimation(menuAnimation);
            return this;
        }

        @Override
        public Builder<T, E> setMenuRadius(float radius) {
            super.setMenuRadius(radius);
            return this;
        }

        @Override
        public Builder<T, E> setMenuShadow(float shadow) {
            super.setMenuShadow(shadow);
            return this;
        }

        @Override
        public Builder<T, E> setBackgroundSystemUiVisibility(int visibility) {
            super.setBackgroundSystemUiVisibility(visibility);
            return this;
        }

        @Override
        public Builder<T, E> setOnMenuItemClickListener(Object listener) {
            super.setOnMenuItemClickListener(listener);
            return this;
        }

        @Override
        public CustomPowerMenu<T, E> build() {
            // context is the field inherited from the library builder; the builder itself carries
            // every setting made so far.
            return new CustomPowerMenu<>(context, this);
        }
    }
}
