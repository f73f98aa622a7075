/*
 * Lists the OkHttpLibraryGlideModule class name in an @Index annotation so Glide's annotation
 * processing can find that module.
 */
package com.bumptech.glide.annotation.compiler;

@Index(
    modules = {"com.ly.teacher.lyteacher.widget.glide_https.OkHttpLibraryGlideModule"}
)
public class GlideIndexer_GlideModule_com_ly_teacher_lyteacher_widget_glide_https_OkHttpLibraryGlideModule {
}
