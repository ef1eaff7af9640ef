/*
 * Holds two named int constants for other code to reference.
 */
package app.resources;

public final class ResourceIdsSetOne {
    public static final int firstId = 0x7f0500ea;

    public static final int secondId = 0x7f0500f0;
}
