// Stand-in for Coil's DiskCache (shrunk name coil.disk.e), used only as a type.
package coil.disk;

public interface e {
}
