/* Plain stand-in for the maker's native engine: NativeCallback (the callback table). */
#include "engine.h"

NativeCallbackMethod engine_cb;

void PluginAndroidCallback(NativeCallbackMethod* m)
{
    if (m)
        engine_cb = *m;
}

void engine_post(int id)
{
    if (engine_cb.post_me)
        engine_cb.post_me(id);
}
