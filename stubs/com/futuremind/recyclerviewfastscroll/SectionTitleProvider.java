package com.futuremind.recyclerviewfastscroll;

/**
 * Replacement for the FastScroller library's interface (com.futuremind, served by no registry
 * here): an adapter that names the section of a row, shown in the scroller's bubble.
 */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
