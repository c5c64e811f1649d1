// A small stand-in for the selvovan animated text carousel library's listener, written from its
// callers in this app.
package com.selvovan.animatedtextcarousel;

public interface AnimatedTextCarouselListener {

    void onTextSelected(String text);
}
