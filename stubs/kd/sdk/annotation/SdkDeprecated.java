/*
 * Stand-in for the kd.bos platform: marks SDK members; it carries no behaviour.
 */
package kd.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
public @interface SdkDeprecated {
}
