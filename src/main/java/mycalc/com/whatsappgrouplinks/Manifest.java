/*
 * Holds the custom permission name used for C2D messaging.
 */
package mycalc.com.whatsappgrouplinks;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "activegrouplinks.grouplinks.permission.C2D_MESSAGE";
  }
}
