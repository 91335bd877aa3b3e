/*
 * Mutable static request codes for permission and gallery requests; all seven values differ, so no
 * two can be confused when compared.
 */
package dslr.camera.prorate.CommonDataUtils;

public class DefaultValues
{
    public static int editorPermissionCode = 333;
    public static int galleryPermissionCode = 141;
    public static int galleryRequestCode = 242;
    public static int pickerPermissionCode = 343;
    public static int cropPermissionCode = 545;
    public static int permissionRequestCode = 121;
    public static int storagePermissions = 131;
}
