// Stands in for kotlin.enums.EnumEntries of the Kotlin 1.9 standard library, which the balloon library (1.6.4, built
// with Kotlin 1.9) calls and the project's Kotlin 1.7 standard library lacks: an enum's constants as a list.
package kotlin.enums;

import java.util.List;

public interface EnumEntries<E extends Enum<E>> extends List<E> {
}
