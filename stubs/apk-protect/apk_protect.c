/*
 * Stand-in for the native library "apk-protect" that ThirdSdkApplication loads with
 * System.loadLibrary. The real library is not available; this one only binds
 * NativeUtil.javaInit(Context) so that the application start runs through.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_veltevio_sdk_util_NativeUtil_javaInit(JNIEnv *env, jclass cls, jobject context) {
    (void) env;
    (void) cls;
    (void) context;
}
