// Stand-in for a @NotNull-style annotation (probably org.jetbrains.annotations.NotNull) under its obfuscated name u2ceu674.u2c9_2, used from PictureGridAdapter.java.
package u2ceu674;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The value is never null. */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
public @interface u2c9_2 {
}
