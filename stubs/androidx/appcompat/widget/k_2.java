package androidx.appcompat.widget;

/** Stand-in for an appcompat internal that the library-internal tasks take as an argument (not public API). */
public class k_2 {
}
