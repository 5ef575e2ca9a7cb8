// Stand-in for the Tencent chat UI kit (TUICore) image engine: loads through Coil.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.widget.ImageView;
import coil.Coil;
import coil.request.ImageRequest;

public class GlideEngine {
  public static void loadImageSetDefault(ImageView view, Object url, int defaultRes) {
    Coil.imageLoader(view.getContext()).enqueue(new ImageRequest.Builder(view.getContext())
        .data(url).placeholder(defaultRes).error(defaultRes).target(view).build());
  }
}
