/*
 * Contract for custom div elements: create a view, bind it to a div and root view, report
 * supported type names, preload, and release the view.
 */
package core.util;

import android.view.View;

import divmodel.CustomDiv;
import divview.DivRootView;

public interface CustomViewFactory {
    View createView(CustomDiv customDiv, DivRootView parent);

    void bindView(View view, CustomDiv div, DivRootView parent);

    boolean isCustomTypeSupported(String type);

    ViewPreloader.PreloadHandle preload(CustomDiv customDiv, ViewPreloader.Callback callBack);

    void release(View view, CustomDiv div);
}
