/*
 * Thin wrapper over the IF_SysDirector native library for engine lifecycle, boot status, minimize
 * and restore, foreground and background, and map data version checks. Each method forwards to
 * IF_SysDirector.INSTANCE, except the five lifecycle methods, which return 0 without calling it.
 * Native int flags become booleans by treating any nonzero value as true. The other methods pass
 * the native int status through unchanged.
 */
package com.priratia.travel.api.sysdirector;

import com.priratia.travel.Engine.Interface.IF_SysDirector;

public class SysDirector {
    /*
     * 以下生命周期接口在此不做处理，直接返回0
     * */
    public int PIF_Initialize(){
        return 0;
    };
    public int PIF_Start(){
        return 0;
    };
    public int PIF_PreStop(){
        return 0;
    };
    public int PIF_Stop(){
        return 0;
    };
    public int PIF_UnInitialize(){
        return 0;
    };
    /*
     * 功能：
     * 判断软件是否启动成功
     * */
    public boolean PIF_IsBootSuccess() {
        // Nonzero means booted, so a native 1 or -1 both give true; only 0 gives false.
        return !(IF_SysDirector.INSTANCE.PIF_IsBootSuccess()==0);
    }
    /*
     * 功能：
     * 最小化引擎的处理
     * */
    public int PIF_Minimize() {
        return IF_SysDirector.INSTANCE.PIF_Minimize();
    }
    /*
     * 功能：
     * 判断是否最小化状态
     * */
    public boolean PIF_IsMiniStatus() {
        return !(IF_SysDirector.INSTANCE.PIF_IsMiniStatus()==0);
    }

    /*
     * 功能：
     * 正常的恢复引擎
     * 返回值：
     0：正确地恢复
     非0：无法恢复，需要重新启动系统
     * */
    public int PIF_Restore() {
        return IF_SysDirector.INSTANCE.PIF_Restore();
    }
    /*
     * 功能：
     * 判断地图DB版本是否和软件匹配
     * */
    public boolean PIF_IsDBVersionMatch() {
        return !(IF_SysDirector.INSTANCE.PIF_IsDBVersionMatch()==0);
    };
    /*
     * 功能：
     * 判断地图EDB版本是否和软件匹配
     * */
    public boolean PIF_IsEDBVersionMatch() {
        return !(IF_SysDirector.INSTANCE.PIF_IsEDBVersionMatch()==0);
    };
    /*
     * 功能：
     * 判断系统卡是否有足够的空间
     * */
    public boolean PIF_IsSDCardCapacityEnough() {
        return !(IF_SysDirector.INSTANCE.PIF_IsSDCardCapacityEnough()==0);
    };
    /*
     * 功能：
     * 获得软件支持的数据格式说明
     *
     */
    public int PIF_GetSoftSupportDBFormat(byte[] penFlag) {
        // JNA passes a primitive array as a temporary native buffer and copies it back after the
        // call, so whatever the native side writes shows up in penFlag.
        return IF_SysDirector.INSTANCE.PIF_GetSoftSupportDBFormat(penFlag);
    };
    /*
     * 功能：
     * 判断软件和数据格式是否一致的问题
     * */
    public boolean PIF_IsDBFormatMatchSoft(byte[] penFlag) {
        // Same nonzero-is-true mapping as the other boolean checks, with penFlag passed through
        // JNA the same way.
        return !(IF_SysDirector.INSTANCE.PIF_IsDBFormatMatchSoft(penFlag) == 0);
    };
    /*
     * 功能：
     * 引擎转入后台
     * 返回值：0（success），非0（ failure）
     * */
    public int PIF_Background(){
        return IF_SysDirector.INSTANCE.PIF_Background();
    }
    /*
     * 功能：
     * 引擎回到前台
     * 返回值：0（success），非0（ failure）
     * */
    public int PIF_Foreground(){
        return IF_SysDirector.INSTANCE.PIF_Foreground();
    }
    /*
     * 功能：
     * 判断上次是否正常退出
     * */
    public boolean PIF_IsLastExitNormally() {
        return !(IF_SysDirector.INSTANCE.PIF_IsLastExitNormally() == 0);
    };
    /*
     * 功能：
     * 播放异常退出的提示语
     * */
    public int PIF_AbnormalQuitSound() {
        return IF_SysDirector.INSTANCE.PIF_AbnormalQuitSound();
    };

}
