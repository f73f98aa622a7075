package com.ly.teacher.lyteacher.model.homework;

import com.ly.teacher.lyteacher.bean.StudentRankBean;
import com.ly.teacher.lyteacher.bean.StudentWriteRankBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import d.a.f_2;
import d.a.q.d_2;

import g.b0;

/**
 * Both calls use the same base URL. Each one forwards the body and returns the response bean
 * unchanged through the mapping step.
 */
public class StudentRankApi
{
    /**
     * requestBody is forwarded as is, so building its content is up to the caller.
     */
    public f_2<StudentRankBean> getStudentRank(b0 requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .d(ApiService.class)
                .getStudentRank(requestBody)
                .q(new d_2<StudentRankBean, StudentRankBean>()
                {
                    @Override
                    public StudentRankBean apply(StudentRankBean studentRankBean) throws Exception
                    {
                        return studentRankBean;
                    }
                })
                .i(RetrofitClient.transformer);
    }
    /**
       * @Description
       * 获取写作排名
     **/
    public f_2<StudentWriteRankBean> getStudentWriteRank(b0 requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .d(ApiService.class)
                .getStudentWriteRank(requestBody)
                .q(new d_2<StudentWriteRankBean, StudentWriteRankBean>()
                {
                    @Override
                    public StudentWriteRankBean apply(StudentWriteRankBean studentRankBean) throws Exception
                    {
                        return studentRankBean;
                    }
                })
                .i(RetrofitClient.transformer);
    }
}
