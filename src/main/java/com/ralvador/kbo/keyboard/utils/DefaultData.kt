package com.ralvador.kbo.keyboard.utils

/**
 * What the keyboard shows before the app stores its own lists under flutter.keyboard_list,
 * flutter.start_list and flutter.talk_list. Every phrase tab has directories, and every directory
 * phrases, as setupTopList and setupLeftList read the first of each.
 */
object DefaultData {
    val replyJson = """[
        {"id":1,"title":"幽默"},{"id":2,"title":"温柔"},{"id":3,"title":"高情商"},
        {"id":4,"title":"撩人"},{"id":5,"title":"关心"},{"id":6,"title":"安慰"},
        {"id":7,"title":"赞美"},{"id":8,"title":"道歉"},{"id":9,"title":"拒绝"},
        {"id":10,"title":"暧昧"},{"id":11,"title":"文艺"},{"id":12,"title":"认真"},
        {"id":13,"title":"霸道"},{"id":14,"title":"调皮"}
    ]"""

    val startJson = """[
        {"id":1,"title":"打招呼"},{"id":2,"title":"早安"},{"id":3,"title":"晚安"},
        {"id":4,"title":"搭讪"},{"id":5,"title":"约会"},{"id":6,"title":"节日"}
    ]"""

    val talkJson = """[
        {"title":"聊天","dirList":[
            {"dirName":"开场","contents":[{"content":"在干嘛呀？"},{"content":"今天过得怎么样？"}]},
            {"dirName":"晚安","contents":[{"content":"早点休息，晚安。"},{"content":"做个好梦。"}]}
        ]},
        {"title":"约会","dirList":[
            {"dirName":"邀请","contents":[{"content":"周末一起去看电影吧？"},{"content":"一起吃个饭吗？"}]}
        ]}
    ]"""
}
