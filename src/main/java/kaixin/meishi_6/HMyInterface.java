/*
 * Declares one callback, sayYourName, taking no arguments and returning nothing.
 */
package kaixin.meishi_6;

public interface HMyInterface {
    void sayYourName();
}
