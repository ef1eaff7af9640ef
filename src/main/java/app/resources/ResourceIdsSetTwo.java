/*
 * Holds two named int constants; being static, they are read without creating an instance.
 */
package app.resources;

public final class ResourceIdsSetTwo {
    public static final int firstId = 0x7f0700e2;

    public static final int secondId = 0x7f0700e6;
}
