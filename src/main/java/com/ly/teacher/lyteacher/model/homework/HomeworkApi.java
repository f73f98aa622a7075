package com.ly.teacher.lyteacher.model.homework;

import com.ly.teacher.lyteacher.bean.GetCheckHomeworkBean;
import com.ly.teacher.lyteacher.api.ApiService;
import com.ly.teacher.lyteacher.api.RetrofitClient;

import d.a.f_2;
import d.a.q.d_2;

import g.b0;

public class HomeworkApi
{
    /**
     * The request body goes through as given. The mapping returns the bean unchanged, and
     * RetrofitClient.transformer is applied last.
     */
    public f_2<GetCheckHomeworkBean> getCheckHomework(b0 requestBody)
    {
        return RetrofitClient
                .getRetrofit("https://teacherapi.example/api/")
                .d(ApiService.class)
                .getCheckHomework(requestBody)
                .q(new d_2<GetCheckHomeworkBean, GetCheckHomeworkBean>()
                {
                    @Override
                    public GetCheckHomeworkBean apply(GetCheckHomeworkBean tokenBean) throws Exception
                    {
                        return tokenBean;
                    }
                })
                .i(RetrofitClient.transformer);
    }
}
