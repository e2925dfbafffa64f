/*
 * Enumerates slide kinds, each paired with a string. Several strings differ from the constant
 * names, for example WITH_IMAGE holds "Slide".
 */
package com.belralor.lormetra.features.main.products

enum class SlideType(val slideType: String) {

    WITHOUT_IMAGE("Without Image"),
    WITH_IMAGE("Slide"),
    IMAGE("Image"),
    CONTACT("Contact"),
    ESP_PROCESS("ESP"),
    BULLET_SLIDE("BULLET"),
    RICH_TEXT("RichText"),
    LEAD_LINE("Lead Line"),
    PRICE("Price"),
    SLIDE_GROUP("Slide Group"),
    CAROUSEL_GROUP("Carousel Group"),
    CARD_GROUP("Card Group"),
    PRICING_GROUP("Pricing Group")

}
