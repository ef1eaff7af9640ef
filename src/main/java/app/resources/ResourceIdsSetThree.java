/*
 * Holds three named int constants; as compile-time constants, their values are copied into the
 * code that uses them.
 */
package app.resources;

public final class ResourceIdsSetThree {
    public static final int firstId = 0x7f0b007c;

    public static final int secondId = 0x7f0b007d;

    public static final int thirdId = 0x7f0b007e;
}
