/*
 * Holds one mutable static int, resourceId, set to a fixed initial value.
 */
package app.ids;

public abstract class ResourceIds {
  public static int resourceId = 2131296536;
}
