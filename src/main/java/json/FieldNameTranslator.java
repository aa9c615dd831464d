/*
 * Declares one method that maps a reflected Field to a String.
 */
package json;

import java.lang.reflect.Field;

public interface FieldNameTranslator {

    String translate(Field field);
}
