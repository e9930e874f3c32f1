/*
 * An empty class with no members, kept by @Keep through code shrinking.
 */
package KaGoe;

import androidx.annotation.Keep;

@Keep
public class drqsq_2 {
}
