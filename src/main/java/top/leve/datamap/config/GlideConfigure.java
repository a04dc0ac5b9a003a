/*
 * Defines two shared Glide RequestOptions presets that center-crop images and round their corners
 * with a 5-pixel radius. The video preset takes the frame at 3 microseconds.
 */
package top.leve.datamap.config;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import top.leve.datamap.R;

public class GlideConfigure {
    //当报类型为mp4或者图片的时候，拿本地视频或者图片数据可以用这个
    public static RequestOptions REQUEST_OPTIONS_VIDEO =
            new RequestOptions()
                    .frame(3)
                    .transform(new CenterCrop(), new RoundedCorners(5));
    /**
     * The placeholder image shows while loading, and the resource it uses is named as a load-error
     * icon.
     */
    public static RequestOptions REQUEST_OPTIONS_COMMON_IMAGE =
            new RequestOptions()
                    .placeholder(R.mipmap.icon_image_load_error)
                    .transform(new CenterCrop(), new RoundedCorners(5));
}
