package androidx.annotation;

/** Stand-in for the RecentlyNonNull annotation that Google Play services code carries (no served artifact holds it). */
public @interface RecentlyNonNull {
}
