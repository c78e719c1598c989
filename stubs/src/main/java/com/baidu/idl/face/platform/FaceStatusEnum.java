// Stand-in for the Baidu face liveness SDK (FaceSDK 3.x), enum com.baidu.idl.face.platform.FaceStatusEnum
// (only the constants the app compares against, plus OK).
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
