// Stand-in for androidx.annotation.RestrictTo under its obfuscated name u2bd.u2bbu2be_2 (a real annotation, since AllCapsTransformation.java uses it from Java).
package u2bd;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.ANNOTATION_TYPE;
import static java.lang.annotation.ElementType.CONSTRUCTOR;
import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PACKAGE;
import static java.lang.annotation.ElementType.TYPE;
import static java.lang.annotation.RetentionPolicy.CLASS;

/** Marks an API as meant only for the given scope. */
@Retention(CLASS)
@Target({ANNOTATION_TYPE, TYPE, METHOD, CONSTRUCTOR, FIELD, PACKAGE})
public @interface u2bbu2be_2 {

    u2bb_2[] value();

    /** RestrictTo.Scope; only the scope the code names. */
    enum u2bb_2 {
        LIBRARY_GROUP_PREFIX
    }
}
