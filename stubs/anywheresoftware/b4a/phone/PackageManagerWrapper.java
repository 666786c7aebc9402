package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's PackageManager. */
public class PackageManagerWrapper {
    /**
     * Throws if the package is not installed.
     */
    public int GetVersionCode(String packageName) throws Exception { return BA.activity.getPackageManager().getPackageInfo(packageName, 0).versionCode; }
}
