package com.belralor.lormetra.features.main.products.details.educationmaterials;

/**
 * The kinds of education material a product holds; passed to {@link MaterialsListActivity} under
 * IdenediEnums.KEY_PRODUCT_MATERIAL_TYPE to pick the list it shows.
 */
public enum MaterialType {
    VIDEOS,
    DOCUMENTS,
    BLOG_LINKS,
    WEBINAR,
    TUTORIALS
}
