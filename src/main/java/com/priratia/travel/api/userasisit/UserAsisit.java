/*
 * Wraps the IF_UserAsisit native library for the driving simulator, its speed and loop options,
 * traffic-light simulation, locus data and start-position mode. Callers reach it through the
 * lazily created shared instance from getInstance. Setters and commands forward their arguments
 * and return the native int status. Getters allocate a JNA by-reference holder, let the native
 * call fill it and return its value, discarding the call's own return code. Native int or byte
 * flags become booleans by treating any nonzero value as true.
 */
package com.priratia.travel.api.userasisit;

import com.priratia.travel.Engine.Interface.IF_UserAsisit;
import com.priratia.travel.Engine.Interface.Type.PIF_TrafficLightInfo_t;
import com.priratia.travel.api.userasisit.modle.TrafficLightInfo;
import com.sun.jna.ptr.ByteByReference;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.ShortByReference;

public class UserAsisit {
    /**
     * Holds the shared instance; it stays null until the first getInstance call.
     */
    private static UserAsisit userAsisit;

    /**
     * Creates the instance on the first call, then returns that same object on each later call.
     */
    public static UserAsisit getInstance() {
        if (userAsisit == null) {
            userAsisit = new UserAsisit();
        }
        return userAsisit;
    }

    /**
     * <dd><b>功能：</b>
     * <dd>判断模拟演示功能可否执行
     */
    public boolean PIF_IsDSPossible() {
        return !(IF_UserAsisit.INSTANCE.PIF_IsDSPossible() == 0);
    }

    /**
     * <dd><b>功能：</b>
     * <dd>启动模拟演示功能
     */
    public int PIF_StartDrivingSimulator() {
        // PIF_IsDSPossible reports whether the simulator can run, so it can be checked before this
        // call.
        return IF_UserAsisit.INSTANCE.PIF_StartDrivingSimulator();
    }

    /**
     * <dd><b>功能：</b>
     * <dd>结束模拟演示功能
     */
    public int PIF_StopDrivingSimulator() {
        return IF_UserAsisit.INSTANCE.PIF_StopDrivingSimulator();
    }

    /**
     * <dd><b>功能：</b>
     * <dd>暂停模拟演示功能
     */
    public int PIF_PauseDrivingSimulator() {
        return IF_UserAsisit.INSTANCE.PIF_PauseDrivingSimulator();
    }

    /**
     * <dd><b>功能：</b>
     * <dd>继续模拟演示功能
     */
    public int PIF_ContinueDrivingSimulator() {
        return IF_UserAsisit.INSTANCE.PIF_ContinueDrivingSimulator();
    }

    /**
     * <dd><b>功能：</b>
     * <dd>设置巡航的速度等级
     *
     * @param enSpeedLevel 速度等级
     */
    public int PIF_SetDrivingSimulatorSpeedLevel(int enSpeedLevel) {
        // The level is forwarded without checks; PIF_GetDrivingSimulatorSpeedLevel reads back
        // whatever the native side stored.
        return IF_UserAsisit.INSTANCE.PIF_SetDrivingSimulatorSpeedLevel(enSpeedLevel);
    }

    /**
     * <dd><b>功能：</b>
     * <dd>获得巡航的速度等级
     */
    public int PIF_GetDrivingSimulatorSpeedLevel() {
        // A new IntByReference starts at 0, so if the native call leaves it unwritten the caller
        // receives 0, whatever status the call returned.
        IntByReference penSpeedLevel = new IntByReference();
        IF_UserAsisit.INSTANCE.PIF_GetDrivingSimulatorSpeedLevel(penSpeedLevel);
        return penSpeedLevel.getValue();
    }

    /**
     * <dd><b>功能：</b>
     * <dd>获得模拟状态
     */
    public int PIF_GetDrivingSimulatorRunStatus() {
        IntByReference penDSStatus = new IntByReference();
        // Uses the same out-parameter pattern, so a call that writes nothing yields 0.
        IF_UserAsisit.INSTANCE.PIF_GetDrivingSimulatorRunStatus(penDSStatus);
        return penDSStatus.getValue();
    }

    /**
     * <dd><b>功能：</b>
     * <dd>设置模拟循环的标志
     *
     * @param bIsDSCirculate 是否循环的标志
     */
    public int PIF_SetCirculateDSFlag(byte bIsDSCirculate) {
        // The byte flag is forwarded as is; PIF_GetCirculateDSFlag reads it back widened to int.
        return IF_UserAsisit.INSTANCE.PIF_SetCirculateDSFlag(bIsDSCirculate);
    }

    /**
     * <dd><b>功能：</b>
     * <dd>获得模拟循环标志
     */
    public int PIF_GetCirculateDSFlag() {
        ByteByReference pbIsDSCirculate = new ByteByReference();
        IF_UserAsisit.INSTANCE.PIF_GetCirculateDSFlag(pbIsDSCirculate);
        // The byte is widened to int with sign extension, so a native 0xFF arrives as -1 rather
        // than 255.
        return pbIsDSCirculate.getValue();
    }

    /**
     * <dd><b>功能：</b>
     * <dd>获得前方路口红绿灯信息
     */
    public TrafficLightInfo PIF_GetTrafficLightInfo() {
        // The native call fills this struct in place; its fields are then copied one by one into a
        // Java-side TrafficLightInfo.
        PIF_TrafficLightInfo_t pstTrafficLightInfo = new PIF_TrafficLightInfo_t();
        IF_UserAsisit.INSTANCE.PIF_GetTrafficLightInfo(pstTrafficLightInfo);
        TrafficLightInfo traffic=new TrafficLightInfo();
        traffic.setUcCountDown(pstTrafficLightInfo.ucCountDown);
        traffic.setEnGuideStatus(pstTrafficLightInfo.enGuideStatus);
        traffic.setEnTrafficLightStatus(pstTrafficLightInfo.enTrafficLightStatus);
        traffic.setStPostion(pstTrafficLightInfo.stPostion);
        return traffic;
    }

    /**
     * <dd><b>功能：</b>
     * <dd>获得模拟状态
     */
    public boolean PIF_GetIsDSStatus() {
        ByteByReference pbIsDSStatus = new ByteByReference();
        IF_UserAsisit.INSTANCE.PIF_GetIsDSStatus(pbIsDSStatus);
        // Unlike PIF_GetCirculateDSFlag, which returns the raw byte, this maps any nonzero byte to
        // true.
        return pbIsDSStatus.getValue() != 0;
    }
    /*
     *  <dd><b>功能：</b>
     *  <dd>设置是否为模拟演示中的变速模式
     */
    public int PIF_SetDSOptionVarySpeed(int stSwitch) {
        return IF_UserAsisit.INSTANCE.PIF_SetDSOptionVarySpeed(stSwitch);
    }
    /*
     *  <dd><b>功能：</b>
     *  <dd>获得模拟演示中的变速模式标志
     */
    public int PIF_GetDSOptionVarySpeed() {
        IntByReference pstSwitch = new IntByReference();
        IF_UserAsisit.INSTANCE.PIF_GetDSOptionVarySpeed(pstSwitch);
        return pstSwitch.getValue();
    }
    /*
     *  <dd><b>功能：</b>
     *  <dd>判断是否存在轨迹数据
     *  <dd><b>说明：</b>
     *
     *  @return 判断轨迹标志
     */
    public boolean PIF_IsExistLocusPoints(){
        return !(IF_UserAsisit.INSTANCE.PIF_IsExistLocusPoints() == 0);
    }
    /*
     *  <dd><b>功能：</b>
     *  <dd>清除位置信息轨迹
     */
    public int PIF_ClearLocus(){
        return IF_UserAsisit.INSTANCE.PIF_ClearLocus();
    }
    /*
     *  <dd><b>功能：</b>
     *  <dd>复位为默认参数
     */
    public int PIF_SetDemoOptionDefault(){
        return IF_UserAsisit.INSTANCE.PIF_SetDemoOptionDefault();
    }
    /*
     *  <dd><b>功能：</b>
     *  <dd>设置优先导航
     *  <dd><b>说明：</b>
     *
     *  @param bRoutePrimFlag 优先导航标志
     */
    public int PIF_SetRoutePrimFlag(byte bRoutePrimFlag){
        return IF_UserAsisit.INSTANCE.PIF_SetRoutePrimFlag(bRoutePrimFlag);
    }

    /*
     *  <dd><b>功能：</b>
     *  <dd>设置演示红绿灯情况
     */
    public int PIF_SetTrafficLightSimulateOption(int stSwitch) {
        // The switch value is passed through; PIF_GetTrafficLightSimulateOption reads the same
        // native setting back through an IntByReference.
        return IF_UserAsisit.INSTANCE.PIF_SetTrafficLightSimulateOption(stSwitch);
    }

    /*
     *  <dd><b>功能：</b>
     *  <dd>获得演示红绿灯设置
     */
    public int PIF_GetTrafficLightSimulateOption() {
        IntByReference pstSwitch = new IntByReference();
        IF_UserAsisit.INSTANCE.PIF_GetTrafficLightSimulateOption(pstSwitch);
        return pstSwitch.getValue();
    }
    /*
	 * 功能：
	 * 获得巡航模式下的巡航速度
	 * 返回值
	 0：非巡航模式
	 非0：当前速度
	 * */
    public int PIF_GetDrivingSimulatorSpeed() {
        ShortByReference psSpeed = new ShortByReference();
        IF_UserAsisit.INSTANCE.PIF_GetDrivingSimulatorSpeed(psSpeed);
        // The short is sign-extended to int, so results stay within -32768 to 32767.
        return psSpeed.getValue();
    }
    /*
	 * 功能：
	 * 设置巡航模式下的巡航速度
	 * 返回值
	 0：设置成功
     1：失败，不在巡航状态，不允设置
	 各地区指定的速度值内，才能设置成功
	 * */


    public int PIF_SetDrivingSimulatorSpeed(short psSpeed) {
        // Takes a short to match the native parameter; any range check happens on the native side.
        return IF_UserAsisit.INSTANCE.PIF_SetDrivingSimulatorSpeed(psSpeed);
    }
    /*
	 * 功能：
	 * 开启模拟驾驶模式
	 * 返回值
	 0：
	 成功
	 其他：
	 表示失败，需要进行判断失败状态，然后再提示用户
	 * */


    public int PIF_StartDrivingSimulateMode() {
        return IF_UserAsisit.INSTANCE.PIF_StartDrivingSimulateMode();
    }
    /*
	 * 功能：
	 * 关闭模拟驾驶模式
	 * */


    public int PIF_StopDrivingSimulateMode() {
        return IF_UserAsisit.INSTANCE.PIF_StopDrivingSimulateMode();
    }
    /*
	 * 功能：
	 * 关闭模拟驾驶模式，不恢复路线
	 * */
    public int PIF_StopDrivingSimulateMode_WithoutRestoreCourse()
    {
        return IF_UserAsisit.INSTANCE.PIF_StopDrivingSimulateMode_WithoutRestoreCourse();
    }
    public boolean PIF_IsDrivingSimulateMode() {
        // A nonzero native result means simulate mode is on; only 0 maps to false.
        return IF_UserAsisit.INSTANCE.PIF_IsDrivingSimulateMode() == 0 ? false : true;
    }
    public int PIF_StartNextDrivingSimulator() {
        return IF_UserAsisit.INSTANCE.PIF_StartNextDrivingSimulator();
    }
    public int PIF_CourseDS_JumpToNextGuidePoint(int enDirection) {
        // enDirection is forwarded without checks; its accepted values are set by the native side.
        return IF_UserAsisit.INSTANCE.PIF_CourseDS_JumpToNextGuidePoint(enDirection);
    }
    public int PIF_StartStartPosMode() {
        return IF_UserAsisit.INSTANCE.PIF_StartStartPosMode();
    }
    public int PIF_StopStartPosMode() {
        return IF_UserAsisit.INSTANCE.PIF_StopStartPosMode();
    }
    public boolean PIF_IsStartPosMode() {
        // Uses the same nonzero-is-true mapping as the other boolean queries.
        return IF_UserAsisit.INSTANCE.PIF_IsStartPosMode() == 0 ? false : true;
    }
}
