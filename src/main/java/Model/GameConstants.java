/*
 * Three shared static delay values, short to long, left non-final.
 */
package Model;

public class GameConstants {

    public static float shortDelay = 0.2f;
    public static float mediumDelay = 0.5f;
    public static float longDelay = 5f;

}
