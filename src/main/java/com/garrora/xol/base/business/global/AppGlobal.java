/*
 * Holds one shared instance of the classroom's session objects. Each starts as an empty bean, so a
 * getter returns null only after a setter was handed null. The device type is worked out lazily
 * from the screen configuration on first request.
 */
package com.garrora.xol.base.business.global;

import com.garrora.xol.base.business.OnlineApplication;

/**
 * The classroom's session: the live lesson, its teachers, class and student, the server's plan for
 * this device, and whether the device is a phone or a pad. The classroom sets them when it enters.
 */
public class AppGlobal {

    public enum DeviceType {PAD, PHONE}

    public static class TeacherInfo {
        public String lecturerId;
        public String tutorId;
    }

    public static class UserInfo {
        public String stuId;
    }

    public static class ClassInfo {
        public String stdClassId;
    }

    /** The server's plan for this device: deviceType "C" and "D" are the demoted ones. */
    public static class ServerPlanBean {
        public String deviceType;
    }

    private static final AppGlobal INSTANCE = new AppGlobal();

    /**
     * Setters replace whole beans, so a caller that kept an earlier bean from a getter keeps
     * seeing the old one.
     */
    private LiveInfo mLiveInfo = new LiveInfo();
    private TeacherInfo mTeacherInfo = new TeacherInfo();
    private UserInfo userInfo = new UserInfo();
    private ClassInfo mClassInfo = new ClassInfo();
    private ServerPlanBean serverPlanBean = new ServerPlanBean();
    /**
     * Null until getmDeviceType first runs; after that the first answer is kept even if the
     * configuration changes.
     */
    private DeviceType mDeviceType;

    public static AppGlobal getInstance() {
        return INSTANCE;
    }

    public LiveInfo getmLiveInfo() {
        return mLiveInfo;
    }

    public void setmLiveInfo(LiveInfo liveInfo) {
        mLiveInfo = liveInfo;
    }

    public TeacherInfo getmTeacherInfo() {
        return mTeacherInfo;
    }

    public void setmTeacherInfo(TeacherInfo teacherInfo) {
        mTeacherInfo = teacherInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ClassInfo getmClassInfo() {
        return mClassInfo;
    }

    public void setmClassInfo(ClassInfo classInfo) {
        mClassInfo = classInfo;
    }

    public ServerPlanBean getServerPlanBean() {
        return serverPlanBean;
    }

    public void setServerPlanBean(ServerPlanBean serverPlanBean) {
        this.serverPlanBean = serverPlanBean;
    }

    /** A screen whose shorter side is 600 dp or more is a pad. */
    public DeviceType getmDeviceType() {
        // Reads OnlineApplication.APPLICATION, so the Application's onCreate must have run; e.g.
        // smallestScreenWidthDp 360 gives PHONE, 800 gives PAD.
        if (mDeviceType == null) {
            int smallest = OnlineApplication.APPLICATION.getResources().getConfiguration().smallestScreenWidthDp;
            mDeviceType = smallest >= 600 ? DeviceType.PAD : DeviceType.PHONE;
        }
        return mDeviceType;
    }
}
